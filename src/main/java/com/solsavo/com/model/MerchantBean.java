package com.solsavo.com.model;

/**
 * Only declared as the type of an unused field of the settings screen; no values are read from it.
 */
public class MerchantBean {

}
