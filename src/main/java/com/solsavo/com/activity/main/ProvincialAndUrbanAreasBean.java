package com.solsavo.com.activity.main;

/**
 * Reply type of the province and area request (theSame) and of the merchant application
 * (recruitment). No value of either reply is read, so the type holds none.
 */
public class ProvincialAndUrbanAreasBean {

}
