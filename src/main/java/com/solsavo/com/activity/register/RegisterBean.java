/*
 * Model class for the register screen; it declares no fields.
 */
package com.solsavo.com.activity.register;

public class RegisterBean {
}
