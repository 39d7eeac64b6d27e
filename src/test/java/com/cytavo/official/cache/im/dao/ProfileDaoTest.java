/*
 * Checks, on a database file of its own opened through a DevOpenHelper, that insertOrReplace with
 * a uid already stored overwrites the whole row.
 */
package com.cytavo.official.cache.im.dao;

import static org.junit.Assert.assertEquals;

import com.cytavo.official.cache.im.model.MProfile;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileDaoTest {

	@Test
	public void savingAProfileAgainReplacesItAndAMissingTypeReadsAsZero() {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
				RuntimeEnvironment.getApplication(), "profiles.db", null);
		// With IdentityScopeType.None the session caches no entities, so load below reads the row
		// back from the database.
		ProfileDao dao = new DaoMaster(helper.getWritableDatabase())
				.newSession(IdentityScopeType.None).getProfileDao();

		MProfile first = new MProfile();
		first.setUid(7);
		first.setName("Lin");
		first.setUserType(3);
		dao.insertOrReplace(first);
		MProfile second = new MProfile();
		second.setUid(7);
		second.setName("Lin Wei");
		second.setAvatar("http://127.0.0.1/img/7.png");
		dao.insertOrReplace(second);

		assertEquals(1, dao.count());
		MProfile stored = dao.load(7L);
		assertEquals("Lin Wei", stored.getName());
		assertEquals("http://127.0.0.1/img/7.png", stored.getAvatar());
		// The second profile set no user type, yet the row reads 0 rather than the first profile's
		// 3: the replace kept nothing of the old row.
		assertEquals(Integer.valueOf(0), stored.getUserType());
		helper.close();
	}
}
