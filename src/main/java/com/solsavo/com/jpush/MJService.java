/*
 * Subclass of JPush's JCommonService that adds nothing, so all its behavior is inherited.
 */
package com.solsavo.com.jpush;

import cn.jpush.android.service.JCommonService;

public class MJService extends JCommonService {
}
