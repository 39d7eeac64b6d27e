package com.cytavo.official;

import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.After;
import org.junit.Before;

/**
 * A test whose user 1001 is signed in on the server stand-in with its ticket, and signed out
 * after it.
 */
public abstract class SignedInTest {

	protected StandIn server;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signInUser(1001);
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}
}
