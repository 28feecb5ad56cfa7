/*
 * Answers whether an app package is installed by asking the package manager, and keeps the last
 * constructed checker in a static instance.
 */
package uk.co.galtalor.cipher;

import android.content.pm.PackageManager;

public class PackageInstallChecker
{
    public ColourPanel alertPanel = null;
    public static boolean checksDisabled = false;
    public static PackageInstallChecker instance = null;


    public PackageInstallChecker()
    {
        alertPanel = null;
        instance = this;
    }


    static public boolean isPackageInstalled(String packageName)
    {
        boolean found = false;
        // With checksDisabled set, or when the lookup throws NameNotFoundException, the answer is
        // false.
        if(!checksDisabled)
        {
            try
            {
                if (AppContext.context.getPackageManager().getPackageInfo(packageName, 0) != null)
                    found = true;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                found = false;
            }
        }
        return found;
    }


    public void showNextAlert(EventListener newListener)
    {
    }
}
