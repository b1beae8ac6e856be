/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.solsavo.com.activity.my.bindbankcard;

public class SetBean {


}
