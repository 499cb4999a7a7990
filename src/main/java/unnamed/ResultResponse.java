/*
 * Gson model of an API response whose data object carries a result array of AppInfo; ApiError
 * supplies the inherited fields, and ResultData is a non-static inner class.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultResponse extends ApiError {
   @SerializedName("data")
   @Expose
   private ResultResponse.ResultData data;

   public ResultResponse.ResultData getData() {
      return this.data;
   }

   public void setData(ResultResponse.ResultData data) {
      this.data = data;
   }

   public class ResultData {
      @SerializedName("result")
      @Expose
      private ArrayList<AppInfo> results;

      public final ArrayList getResults() {
         return this.results;
      }
   }
}
