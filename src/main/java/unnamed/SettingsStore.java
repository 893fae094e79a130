/*
 * Map of names to Property entries; the map is protected, so subclasses can fill it directly.
 * getString returns a stored raw value, and each typed getter returns its default when the name is
 * missing and otherwise parses the value through MathUtil with that same default.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;

public class SettingsStore implements PropertyReader {

    protected HashMap values = new HashMap();

    public Property getEntry(String name) { 
        // A name that is not present yields null, which every getter below treats as missing.
        if(values.containsKey(name)) {
            return (Property) values.get(name);
        } else {
            return null;
        }
    }  
  
    public int getInt(String name) {
        Property entry = getEntry(name);
        if(entry != null) {  
            return entry.getInt();
        } else {
            // A missing name and a stored 0 look the same here; getInt(name, defValue) lets the
            // caller choose the fallback.
            return 0;
        }
    }
  
    public boolean hasEntry(String name) {
        return getEntry(name) != null;
    }

    public boolean matches(String name, String value, String defValue) {
        // For a missing name the default is compared, so matches("a", "x", "x") is true when "a"
        // is unset.
        return getStringOrDefault(name, defValue).equals(value);
    }

    public String getString(String name) { 
        Property entry = getEntry(name);
        if(entry != null) {
            return entry.value;
        } else {          
            return null;
        }
    }

    public String getStringOrDefault(String name, String defValue) {
        Property entry = getEntry(name);
        if(entry != null) {
            return entry.value;
        } else {        
            return defValue;
        }
    }  
    
  public Color getColor(String name, Color defValue) {
    String val = getString(name);
    if (val == null)
      return defValue;
    return MathUtil.parseColor(val, defValue);
  }


  public boolean getBoolean(String name, boolean defValue) {
    String val = getString(name);
    if (val == null)
      return defValue;
    // Only "true", in any case, gives true; a present value such as "yes" gives false, not the
    // default.
    return val.equalsIgnoreCase("true");
  }

  public short getShort(String name, short defValue) {
    String val = getString(name);
    if (val == null)
      return defValue;
    // The cast keeps the low 16 bits, so a stored 70000 becomes 4464.
    return (short) MathUtil.parseInt(val, defValue);
  }

  public int getInt(String name, int defValue) {
    String val = getString(name);
    if (val == null)
      return defValue;
    return MathUtil.parseInt(val, defValue);
  }


  public float getFloat(String name, float defValue) {
    String val = getString(name);
    if (val == null)
      return defValue;
    return MathUtil.parseFloat(val, defValue);
  }
  

}
