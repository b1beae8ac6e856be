/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.solsavo.com.fragment.receivepacket;

import java.io.Serializable;

public class SignBean2 implements Serializable {

}
