/*
 * ObjectEncoder that hands the value and its encoder context to one of two static methods chosen
 * by kind: JsonDataEncoderBuilder.b for kind 0 and ProtobufEncoder.Builder.a for any other kind.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class SwitchingEncoder implements ObjectEncoder {
    public final int kind;

    public SwitchingEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) {
        switch (kind) {
            case 0:
                // The context must be an ObjectEncoderContext, or the cast throws
                // ClassCastException.
                JsonDataEncoderBuilder.b(value, (ObjectEncoderContext) context);
                return;
            default:
                ProtobufEncoder.Builder.a(value, (ObjectEncoderContext) context);
                return;
        }
    }
}
