package norvetor.support.v14x.os;

import norvetor.support.v14x.os.utils.AppRecordUtils;
import norvetor.support.v14x.os.utils.TTConfig;

/**
 * Last step of the shell's start: asks once for the permissions the ad SDK needs.
 */
public class Bootstrap {

    public static void run() {
        TTConfig.requestPermissions(AppRecordUtils.getContext());
    }
}
