package com.solsavo.com.activity.systemmessage;

import com.solsavo.com.model.PushMessageBean;

/**
 * The system notification list. It is the pushInformation reply, the same one the main screen
 * receives as PushMessageBean, so it adds nothing to it: list and its ListBean entries are
 * inherited.
 */
public class SystemMessageBean extends PushMessageBean {

}
