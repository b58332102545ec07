/*
 * Static helpers for null-safe equality, parsing that falls back to zero on empty or bad text, and
 * joining two arrays into a new one.
 */
package com.torlelin;

import java.util.HashSet;
import java.util.Set;

public class Utils {

  public static final Set reservedNames = new HashSet(23);
  
  public static boolean equalsNullSafe(Object first, Object second) {
    return first == null ? second == null : first.equals(second); 
  }
  
  public static long parseLongOrZero(String str) {
    if (str.length() == 0) return 0;
    try {
      return Long.parseLong(str);
    }
    catch (NumberFormatException ex) {
      // Malformed or out-of-range text such as "12x" gives 0, the same as parsing "0".
      return 0;
    }
  }

  public static double parseDoubleOrZero(String str) {
    if (str.length() == 0) return 0d;
    try {
      return Double.parseDouble(str);
    }
    catch (NumberFormatException ex) {
      return 0d;
    }
  }

  public static Object[] concat(Object[] first, Object[] other) {
    Object[] result = new Object[first.length + other.length];
    System.arraycopy(first, 0, result, 0, first.length);
    // The second array's items start at index first.length, e.g. lengths 2 and 3 fill indexes 2 to
    // 4.
    System.arraycopy(other, 0, result, first.length, other.length);
    return result;
  }
  
}
