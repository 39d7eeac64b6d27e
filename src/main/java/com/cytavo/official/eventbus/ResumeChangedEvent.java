package com.cytavo.official.eventbus;

/**
 * Posted when the resume changed; the meet-people tab reloads its labs.
 */
public class ResumeChangedEvent {
}
