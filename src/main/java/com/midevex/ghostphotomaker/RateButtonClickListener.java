/*
 * Inherits the final onClick of RateImageClickListener unchanged.
 */
package com.midevex.ghostphotomaker;

/**
 * Rate button handler on the start screen; opens the same store page as the exit dialog's image.
 */
final class RateButtonClickListener extends RateImageClickListener {

	RateButtonClickListener(StartActivity startActivity) {
		super(startActivity);
	}
}
