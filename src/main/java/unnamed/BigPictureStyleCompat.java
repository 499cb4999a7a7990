/*
 * Builds an expanded big-picture notification style from the compat fields and attaches it to the
 * platform Notification.Builder held in the compat builder's editor field. From Android S on, the
 * picture goes through NotificationStyleHelper as a platform Icon. On older releases a Bitmap is
 * taken from bigPicture, and one source kind is first cropped into a round, shadowed image. The
 * large icon, summary and collapsed-view options are applied afterwards.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle
{
    public IconCompat bigPicture;
    /**
     * When true, the expanded view's large icon is replaced by largeIcon, or removed if largeIcon
     * is null.
     */
    public boolean showLargeIcon;
    public IconCompat largeIcon;

    @Override
    public final void apply(ImageLoader2 compatBuilder)
    {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle((Notification.Builder) compatBuilder.editor).setBigContentTitle(title);
        Context context = (Context)compatBuilder.context;
        if (bigPicture != null)
        {
            // From S on, the IconCompat is converted to an Icon, so no Bitmap is extracted on this
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                NotificationStyleHelper.setBigPicture(style, IconCompatHelper.toIcon(bigPicture, context));
            }
            else if (bigPicture.e() == 1)
            {
                // Below S only a Bitmap can be set, so the code branches on the value of icon.a.
                // When it is -1 and icon.b is not a Bitmap, bitmap stays null and bigPicture(null)
                // is called.
                IconCompat icon = bigPicture;
                int type = icon.a;
                Bitmap bitmap = null;
                if (type == -1)
                {
                    Object source = icon.b;
                    if (source instanceof Bitmap)
                    {
                        bitmap = (Bitmap) source;
                    }
                }
                else if (type == 1)
                {
                    bitmap = (Bitmap) icon.b;
                }
                else
                {
                    // Any value other than -1, 1 or 5 cannot yield a Bitmap here and throws.
                    if (type != 5)
                    {
                        throw new IllegalStateException("called getBitmap() on " + icon);
                    }

                    Bitmap source = (Bitmap) icon.b;
                    // The round image is two thirds of the shorter side. A 300 by 450 source gives
                    // size 200, center 100, radius about 91.67 and blur about 2.08.
                    int size = (int)((float)Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(3);
                    float sizeF = (float)size;
                    float center = 0.5F * sizeF;
                    float radius = 0.9166667F * center;
                    float blur = 0.010416667F * sizeF;
                    paint.setColor(Color.TRANSPARENT);
                    // With a transparent fill, these two passes draw only shadows: the first is
                    // shifted down by size times 0.020833334 (about 4.17 for size 200), and the
                    // second is centered.
                    paint.setShadowLayer(blur, 0.0F, sizeF * 0.020833334F, 1023410176);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.clearShadowLayer();
                    paint.setColor(Color.BLACK);
                    BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // Shifting the shader by half the surplus centers the source under the circle.
                    // For 300 by 450 and size 200, the shift is -50 across and -125 down.
                    matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                    shader.setLocalMatrix(matrix);
                    paint.setShader(shader);
                    canvas.drawCircle(center, center, radius, paint);
                    canvas.setBitmap((Bitmap)null);
                }

                style = style.bigPicture(bitmap);
            }
        }

        if (showLargeIcon)
        {
            // A null largeIcon passes a null Bitmap, which removes the large icon from the
            // expanded view.
            if (largeIcon == null)
            {
                style.bigLargeIcon((Bitmap)null);
            }
            else
            {
                BigPictureStyleHelper.setBigPictureIcon(style, IconCompatHelper.toIcon(largeIcon, context));
            }
        }

        if (showSummary)
        {
            style.setSummaryText(summaryText);
        }

        // On S and later the picture is not kept in the collapsed view, and its content
        // description is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            NotificationStyleHelper.setShowBigPictureWhenCollapsed(style, false);
            NotificationStyleHelper.setBigPictureDescription(style, (CharSequence)null);
        }

    }

    @Override
    public final String getTypeName()
    {
        return "xM";
    }
}
