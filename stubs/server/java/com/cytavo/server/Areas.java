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
			new CompanyPageEndpoints(),
			new PartTimeEndpoints(),
			new ReviewEndpoints(),
			new NoticeEndpoints(),
			new ApplyEndpoints(),
			new InviteEndpoints(),
			new FavoritesEndpoints(),
			new ExperienceEndpoints(),
			new ProfileEndpoints(),
			new OtherProfileEndpoints(),
			new EvaluationEndpoints(),
			new JobDetailEndpoints(),
			new GoudaEndpoints(),
			new DashanFilterEndpoints(),
			new ChatEndpoints(),
			new SearchEndpoints(),
			new ContactsEndpoints(),
			new SubscriptionEndpoints(),
	};

	private Areas() {
	}
}
