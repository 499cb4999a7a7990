/*
 * Turns a TopicsRequest into a platform GetTopicsRequest. Mode 1 builds it from the request's SDK
 * name and shouldRecordObservation flag, and any other mode uses the base conversion.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class TopicsRequestBuilder extends BaseTopicsManager {

   /**
    * Fixed at construction and checked on each conversion.
    */
   public final int mode;


   public TopicsRequestBuilder(TopicsManager topicsManager, int i) {
      super(topicsManager);
      this.mode = i;
   }

   @Override
   public GetTopicsRequest convertRequest(TopicsRequest request) {
      switch (this.mode) {
         default:
            return super.convertRequest(request);
         case 1:
            GetTopicsRequest getTopicsRequest = AdServicesApi.newTopicsRequestBuilder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
            return getTopicsRequest;
      }
   }
}
