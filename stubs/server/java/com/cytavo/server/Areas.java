package com.cytavo.server;

/**
 * Every area's endpoints. A new area adds its class here, one line.
 */
final class Areas {
	static final Area[] ALL = {
			new CoreEndpoints(),
			new AppShellEndpoints(),
			new LoginEndpoints(),
			new RegistrationEndpoints(),
			new AccountEndpoints(),
			new MeTabEndpoints(),
			new LbsEndpoints(),
			new MessagesTabEndpoints(),
			new ChanceEndpoints(),
			new SquareEndpoints(),
			new DashanEndpoints(),
			new CampusEndpoints(),
			new CompanyEndpoints(),
			new PartTimeEndpoints(),
			new ChatEndpoints(),
			new ContactsEndpoints(),
	};

	private Areas() {
	}
}
