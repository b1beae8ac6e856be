/*
 * Declares an empty class with no fields or methods.
 */
package com.solsavo.com.activity.my.largemerchants;

public class LargeMerchantsList {
}
