/*
 * Replacement for EasyPermissions (pub.devrel.easypermissions.AfterPermissionGranted), which no registry serves
 * for the support library: a working replacement written from the app's calls. Marks a no-argument method that
 * EasyPermissions.onRequestPermissionsResult runs again once every permission of the request with this code has
 * been granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    /** The request code the method belongs to. */
    int value();
}
