/*
 * Writes insets as a proto field: the index picks the field type, and the value is the platform
 * insets.
 */
package unnamed;

public final class FieldWriter extends BaseFieldWriter {
  public FieldWriter() {
    super();
  }

  public FieldWriter(WindowInsetsData insets) {
    super(insets);
  }

  @Override
  public void write(int fieldIndex, ContentInsets insets) {
    ProtoUtil.writeField(output, FieldTypes.fromIndex(fieldIndex), insets.toPlatform());
  }
}
