package com.welbedex.shinephone.activity;

/**
 * Country picker of the add-plant screen: the same list and answer (result code 1, "country")
 * as CountryActivity.
 */
public class SelectCountryV2Activity extends CountryActivity {
}
