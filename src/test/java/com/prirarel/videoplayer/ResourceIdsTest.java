/*
 * Compares every int field of the app's R and RecyclerView's R with the id aapt wrote to R.txt for
 * the same type and name. R.txt is found beside the resource apk named in Robolectric's test
 * config and read into a "type/name" to id map. Each R inner class is then walked by reflection,
 * with styleable entries left out on both sides.
 */
package com.prirarel.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.junit.Test;

/** The committed R classes must give each name the id that aapt put in the resource table. */
public class ResourceIdsTest {
  @Test
  public void committedRMatchesAapt() throws Exception {
    // aapt writes R.txt beside resources.ap_, whose path (in the build dir) Robolectric's config holds
    Properties config = new Properties();
    try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
      config.load(in);
    }
    Path rTxt = Path.of(config.getProperty("android_resource_apk")).resolveSibling("R.txt");
    Map<String, Integer> table = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] p = line.split(" ");
      // Only a first token of exactly "int" counts, so int[] arrays drop out here. Styleable index
      // entries are dropped too, matching the skip of the styleable class below. Integer.decode
      // reads the hex id.
      if (p[0].equals("int") && !p[1].equals("styleable")) table.put(p[1] + "/" + p[2], Integer.decode(p[3]));
    }
    int checked = 0;
    for (Class<?> r : new Class<?>[] {R.class, androidx.recyclerview.R.class}) {
      for (Class<?> type : r.getDeclaredClasses()) {
        if (type.getSimpleName().equals("styleable")) continue;
        for (Field f : type.getDeclaredFields()) {
          if (f.getType() != int.class) continue;
          String key = type.getSimpleName() + "/" + f.getName();
          // A name absent from R.txt gives null, so that field fails here.
          assertEquals(r.getName() + " " + key, table.get(key), (Integer) f.getInt(null));
          checked++;
        }
      }
    }
    // Without this check, a walk that found no fields would pass.
    assertTrue(checked > 0);
  }
}
