/*
 * Round-trips hl$a through a real Parcel: write it, rewind to position 0 so reading starts at the
 * header, read it back through CREATOR, then compare. Covers a holder with an account set and a
 * no-argument holder, whose null account is left out on write.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountHolderCreatorTest {

	static hl$a roundTrip(hl$a holder) {
		Parcel parcel = Parcel.obtain();
		holder.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		hl$a read = hl$a.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return read;
	}

	@Test
	public void accountSurvivesParcel() {
		Account account = new Account("user@example.com", "com.example");
		hl$a read = roundTrip(new hl$a(7, account));
		assertEquals(7, read.versionCode);
		assertEquals(account, read.account);

		read = roundTrip(new hl$a());
		assertEquals(1, read.versionCode);
		assertNull(read.account);
	}
}
