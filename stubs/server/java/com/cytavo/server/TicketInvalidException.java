package com.cytavo.server;

/**
 * The request's ticket (_t) names no signed-in user: answered with code 125, which the app treats
 * as an invalid ticket.
 */
class TicketInvalidException extends Exception {
	TicketInvalidException() {
		super("ticket invalid");
	}
}
