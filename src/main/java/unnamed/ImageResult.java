package unnamed;

import java.util.Arrays;

/**
 * Outcome of a background load: the loaded value, or the error that stopped it. A bare result code
 * stands for an outcome with neither; -3 means the load failed without an exception to report.
 */
public final class ImageResult {
    public final Object value;
    public final Throwable error;
    public final int code;

    public ImageResult(Object value) {
        this.value = value;
        this.error = null;
        this.code = 0;
    }

    public ImageResult(Throwable error) {
        this.value = null;
        this.error = error;
        this.code = 0;
    }

    public ImageResult(int code) {
        this.value = null;
        this.error = null;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageResult)) {
            return false;
        }
        ImageResult other = (ImageResult) obj;
        if (value != null && value.equals(other.value)) {
            return true;
        }
        if (error != null && other.error != null) {
            return error.toString().equals(other.error.toString());
        }
        return value == null && error == null && other.value == null && other.error == null && code == other.code;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString(), code});
    }
}
