/*
 * Inherits everything from MoreAppsImageClickListener, including its final onClick.
 */
package com.midevex.ghostphotomaker;

/**
 * More-apps button handler on the start screen; opens the same store page as the exit dialog's
 * image.
 */
final class MoreAppsButtonClickListener extends MoreAppsImageClickListener {

	MoreAppsButtonClickListener(StartActivity startActivity) {
		super(startActivity);
	}
}
