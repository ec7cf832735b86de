/*
 * Returns the running Kotlin runtime version as text, or null when the KotlinVersion class cannot
 * be loaded.
 */
package app.version;

import kotlin.KotlinVersion;

public abstract class KotlinVersionInfo {
   public static String getKotlinVersion() {
      String version;
      try {
         version = KotlinVersion.CURRENT.toString();
      } catch (NoClassDefFoundError e) {
         version = null;
      }

      return version;
   }
}
