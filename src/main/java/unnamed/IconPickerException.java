/*
 * Unchecked exception for the icon picker that keeps the builder it came from. The one-argument
 * form takes its message from the string resource for no icon provided, read through the builder's
 * context.
 */
package unnamed;

public final class IconPickerException extends RuntimeException {
   final MaterialIconBuilder builder;

   public IconPickerException(MaterialIconBuilder builder) {
      // Needs a non-null builder and builder context, since the message is resolved before the
      // main constructor runs.
      this(builder, builder.context.getString(StringIds.obIconsPicker_no_icon_provided));
   }

   public IconPickerException(MaterialIconBuilder builder, String message) {
      super(message);
      this.builder = builder;
   }

   public IconPickerException(MaterialIconBuilder builder, Throwable cause) {
      super(cause);
      this.builder = builder;
   }

   public IconPickerException(MaterialIconBuilder builder, String message, Throwable cause) {
      super(message, cause);
      this.builder = builder;
   }
}
