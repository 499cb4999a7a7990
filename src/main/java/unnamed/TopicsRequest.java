/*
 * Value object that pairs an ads SDK name with a record-observation flag. The name must not be
 * null, and equals and hashCode both use the two fields.
 */
package unnamed;

public final class TopicsRequest {

    public final String adsSdkName;

    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        Logger.checkNotNull(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest other = (TopicsRequest) obj;
        return Logger.areEqual(this.adsSdkName, other.adsSdkName) && this.shouldRecordObservation == other.shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the name's hash, plus 1231 when the flag is true or 1237 when it
        // is false.
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
