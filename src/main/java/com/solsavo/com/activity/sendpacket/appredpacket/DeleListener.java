/*
 * Two callbacks: one reloads data, the other receives an item position.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

public interface DeleListener {

     void ReFreshData();

     void setOnItemListener(int position);
}
