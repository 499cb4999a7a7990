/*
 * Adapts a platform android.util.FloatProperty to the FloatProperty2 base, reading through its
 * boxed get and writing through its primitive setValue.
 */
package unnamed;

import android.util.FloatProperty;

public final class FloatPropertyAdapter extends FloatProperty2 {

  public final FloatProperty property;

  public FloatPropertyAdapter(String name, FloatProperty property) {
    super(name);
    this.property = property;
  }

  @Override
  public final float getValue(Object object) {
    return ((Float) this.property.get(object)).floatValue();
  }

  @Override
  public final void setValue(Object object, float value) {
    this.property.setValue(object, value);
  }
}
