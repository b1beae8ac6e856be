/*
 * Declares an empty class; it holds no fields and defines no methods.
 */
package com.solsavo.com.fragment.sentredpacketfragment;

public class RedPacketBean {
}
