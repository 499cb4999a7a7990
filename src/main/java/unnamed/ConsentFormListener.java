/*
 * Callback that receives a FormError from the UMP consent SDK.
 */
package unnamed;

import com.google.android.ump.FormError;

 public interface ConsentFormListener
{
  void onFormError(FormError formError);
}
