/*
 * Implements many callback and writer interfaces at once, with an int kind fixed at construction
 * and an untyped payload whose real type depends on the constructor or caller. Each method casts
 * payload to what it needs: an OutputStream or MessageOutput for the encoding writers, a fragment,
 * activity or controller for UI callbacks, a TaggedCallback whose target is a Context for the
 * network-cache helpers, or a ContentInfo for the clip accessors. Calling a method on an instance
 * built for another purpose throws ClassCastException. The byte-array constructor parses signed
 * DER content into the payload, and toString output depends on kind.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BgRemoveShareImgActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TypedValueWrapper implements
        ContentInfoAccess, OptionChangeListener, TypedValueListener, Callback2, ListResultCallback,
        RangeChangeListener, ActionListener2, DialogClickListener3, MenuHoverCallback,
        LoadCompleteListener, PermissionCallback, ScrollStateListener,
        ValueFactory, ActionCallback3, SourceFactory, EditorCallback
{
    /**
     * Fixed at construction. toString switches on it (14 and 17); the other methods ignore it and
     * rely only on the payload's runtime type.
     */
    public final int kind;
    public Object payload;

    public TypedValueWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedValueWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Parses DER bytes in two stages: first a ContentInfo structure, then its content as signed
     * data. Read and shape failures become ContentParseException with the cause attached.
     */
    public TypedValueWrapper(byte[] encoded) throws ContentParseException {
        this.kind = 13;
        int version = EncodingDefaults.version;
        DerInputReader reader = new DerInputReader(encoded);
        ContentInfoStructure contentInfo;
        try {
            contentInfo = ContentInfoStructure.getInstance(reader.readObject());
            // A null ContentInfo is rejected before the second stage can dereference it.
            if (contentInfo == null) {
                throw new ContentParseException("No content found.");
            }
        } catch (IOException e) {
            throw new ContentParseException("IOException reading content.", e);
        } catch (ClassCastException e) {
            throw new ContentParseException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentParseException("Malformed content.", e);
        }
        try {
            // Only cast and argument errors are mapped here; any other runtime exception from the
            // signed-data accessors propagates unchanged.
            SignedContent signedContent = SignedContent.getInstance(contentInfo.content);
            ContentVersion contentVersion = signedContent.version;
            SignerSet signers = signedContent.signers;
            EncapsulatedInfo encapsulated = signedContent.encapsulated;
            DigestData digest = encapsulated.digest;
            OctetContent octets = new OctetContent(encapsulated.holder.value);
            // The encapsulated octets are wrapped in a TaggedContent with tag 7 under the original
            // content type, then combined with the signers and digest into the payload.
            this.payload = AppUtils.createContent(signers, digest, new TaggedContent(encapsulated.contentType, 7, octets, false));
            return;
        } catch (ClassCastException e) {
            throw new ContentParseException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentParseException("Malformed content.", e);
        }
    }

    /**
     * Kind 28 gets the ListenerAdapter that createLoader later needs; every other kind gets
     * whatever BorderSettings.createHandler returns for the main looper.
     */
    public TypedValueWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                payload = new ListenerAdapter();
                return;
            default:
                payload = BorderSettings.createHandler(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Links both ways: payload is the MessageOutput, and the output's writer field points back
     * here, which is the writer writeGroupField later passes to a schema.
     */
    public TypedValueWrapper(MessageOutput output) {
        kind = 16;
        ArgumentChecks.notNull(output, "output");
        this.payload = output;
        output.writer = this;
    }

    public TypedValueWrapper(Context context, SwipeGestureListener listener) {
        kind = 26;
        payload = new GestureDetector(context, listener, null);
    }

    public TypedValueWrapper(TextView view) {
        kind = 20;
        Logger.requireNonNull(view, "textView cannot be null");
        payload = new TextViewHelper(view);
    }

    public TypedValueWrapper(ContentInfo info) {
        kind = 17;
        // getClass() serves as a null check, so a null info throws NullPointerException here
        // rather than in a later accessor.
        info.getClass();
        payload = info;
    }

    public void writeMessageNoTag(Asn1Primitive message) throws IOException {
        message.encodeTo(this, true);
    }

    /**
     * This and the other field writers cast payload to MessageOutput, so they work only on an
     * instance built with the MessageOutput constructor.
     */
    public void writeBoolField(int index, boolean value) throws IOException {
        MessageOutput out;
        Object output = this.payload;
        out = (MessageOutput) output;
        out.writeBool(index, value);
    }

    public void writeMessageField(int tag, ByteChunk value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeBytes(tag, value);
    }

    // Writes a length: short form below 128, otherwise a 0x80-flagged byte count followed by the big-endian bytes.
    public void writeVarint32(int length) throws IOException {
        if (length >= 128) {
            // Fills the buffer from the end. For 300 (0x012C) it stores 0x2C, then 0x01, then
            // writes 0x82 0x01 0x2C, where 0x82 says two length bytes follow.
            int pos = 5;
            byte[] buffer = new byte[5];
            while (true) {
                int next = pos - 1;
                buffer[next] = (byte) length;
                length >>>= 8;
                if (length == 0) {
                    // pos is next + 1 here, so pos - 2 is the slot just before the last filled
                    // byte; 5 - next is the count of length bytes stored.
                    pos -= 2;
                    buffer[pos] = (byte) (5 - next | 0x80);
                    this.writeRawBytes(buffer, pos, 6 - next);
                    return;
                }
                pos = next;
            }
        }
        writeRawByte(length);
    }

    /**
     * Stored as the IEEE bit pattern in a fixed 64-bit field; the raw conversion keeps NaN bit
     * patterns as they are.
     */
    public void writeDoubleField(int fieldNumber, double value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Each message is converted to its primitive form and encoded with its tag, in array order.
     */
    public void writeAllMessages(Loader2[] messages) throws IOException {
        for (Loader2 message : messages) {
            message.toPrimitive().encodeTo(this, true);
        }
    }

    /**
     * Tag byte when requested, then the definite length, then the content; three bytes under tag 4
     * give 04 03 followed by the three bytes.
     */
    public void writeBytesField(byte[] bytes, int tag, boolean withTag) throws IOException {
        this.writeOptionalTag(tag, withTag);
        this.writeVarint32(bytes.length);
        this.writeRawBytes(bytes, 0, bytes.length);
    }

    /**
     * Indefinite-length form: the 0x80 length byte opens the contents and two zero end-of-contents
     * bytes close them, so the total length never has to be computed.
     */
    public void writeGroupArray(boolean withTag, int tag, Loader2[] messages) throws IOException {
        this.writeOptionalTag(tag, withTag);
        this.writeRawByte(128);
        this.writeAllMessages(messages);
        this.writeRawByte(0);
        this.writeRawByte(0);
    }

    // Number of bytes needed to encode the given length, including the length-of-length byte.
    public static int varIntSize(int i) {
        // Mirrors writeVarint32: 200 is written as 0x81 0xC8, giving 2; 70000 needs three value
        // bytes plus the count byte, giving 4.
        if (i < 128) {
            return 1;
        }
        int size = 2;
        while (true) {
            i >>>= 8;
            if (i == 0) {
                return size;
            }
            size++;
        }
    }

    public void writeEnumField(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeInt32(fieldNumber, value);
    }

    public void writeFixed32Field(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeFixed32(fieldNumber, value);
    }

    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeUInt32(fieldNumber, value);
    }

    public void writeInt64Field(int fieldNumber, long value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeFixed64(fieldNumber, value);
    }

    /**
     * Same raw bit-pattern approach as the double writer, but in a fixed 32-bit field.
     */
    public void writeFloatField(int fieldNumber, float value) throws IOException {
        Object output = this.payload;

        MessageOutput v = (MessageOutput) output;
        v.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Total size of an encoded item with i content bytes: its length bytes, one tag byte when c is
     * true, and the content. A length of 200 with a tag gives 2 + 1 + 200 = 203.
     */
    public static int sizeOfPrefixedInt(int i, boolean c) {
        return varIntSize(i) + (c ? 1 : 0) + i;
    }

    // Number of bytes of a tag header: one byte below 31, else one byte plus base-128 groups.
    public static int varIntSizeWithTag(int i) {
        // Mirrors writeLengthPrefixHeader: tag 31 is written as 1F 1F, giving 2; tag 200 is
        // written as 1F 81 48, giving 3.
        if (i < 31) {
            return 1;
        }
        int size = 2;

        while (true) {
            i >>>= 7;
            if (i == 0) {
                return size;
            }

            ++size;
        }
    }

    public void writeLengthPrefixHeader(int flags, int tagNumber) throws IOException {
        // Tags below 31 fit in one identifier byte together with the flags; larger tags use a 0x1F
        // marker byte followed by base-128 groups, with the high bit set on every group but the
        // last.
        if (tagNumber < 31) {
            this.writeRawByte(flags | tagNumber);
        } else {
            byte[] buffer = new byte[6];
            int pos = 5;
            // The lowest seven bits go last, without the continuation bit.
            buffer[5] = (byte) (tagNumber & 0x7f);
            // For tag 200 the loop runs once and leaves 81 48 in the buffer; the marker then makes
            // three bytes written from pos 3.
            while (tagNumber > 127) {
                tagNumber >>>= 7;
                pos--;
                buffer[pos] = (byte) (tagNumber & 0x7f | 0x80);
            }
            pos--;
            buffer[pos] = (byte) (flags | 0x1f);
            this.writeRawBytes(buffer, pos, 6 - pos);
        }

    }

    /**
     * OutputStream.write keeps only the low eight bits of the tag.
     */
    public void writeOptionalTag(int tag, boolean withTag) throws IOException {
        if (withTag) {
            this.writeRawByte(tag);
        }

    }

    /**
     * Raw writes need payload to be an OutputStream, unlike the field writers, which need a
     * MessageOutput.
     */
    public void writeRawByte(int value) throws IOException {
        Object output = this.payload;
        ((OutputStream) output).write(value);

    }

    public void writeRawBytes(byte[] bytes, int offset, int length) throws IOException {
        Object output = this.payload;
        ((OutputStream) output).write(bytes, offset, length);

    }

    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeInt32(fieldNumber, value);
    }

    public void writeSInt64Field(int fieldNumber, long value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeUInt64(fieldNumber, value);
    }

    /**
     * ZigZag mapping keeps small negatives short: -1 becomes 1, 1 becomes 2 and -2 becomes 3.
     */
    public void writeSInt32Field(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeUInt32(fieldNumber, (value << 1 ^ value >> 31));
    }

    public void writeInt64Value(int fieldNumber, long value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeUInt64(fieldNumber, value);
    }

    public void writeSInt64Value(int fieldNumber, long value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        // Same ZigZag mapping on 64 bits, using a 63-bit arithmetic shift to spread the sign.
        v.writeUInt64(fieldNumber, value << 1 ^ value >> 63);
    }

    public void writeFixed32Value(int fieldNumber, int value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64Field(int fieldNumber, long value) throws IOException {
        Object output = this.payload;
        MessageOutput v = (MessageOutput) output;
        v.writeFixed64(fieldNumber, value);
    }

    /**
     * Group encoding: a start-group tag (wire type 3), the body written by the schema through the
     * output's linked writer, then an end-group tag (wire type 4) with the same field number.
     */
    public void writeGroupField(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        Object output = this.payload;
        ProtoMessage message = (ProtoMessage) value;
        MessageOutput v = (MessageOutput) output;
        v.writeTag(fieldNumber, 3);
        schema.writeTo(message, v.writer);
        v.writeTag(fieldNumber, 4);
    }

    public void writeMessageWithSchema(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        Object output = this.payload;
        ProtoMessage message = (ProtoMessage) value;
        MessageOutput v = (MessageOutput) output;
        v.writeMessage(fieldNumber, message, schema);
    }

    public void writeMessagesNoTag(Asn1Primitive[] messages) throws IOException {
        for (Asn1Primitive msg : messages) {
            this.writeMessageNoTag(msg);
        }
    }

    @Override
    public void performAction() {
        ((CategoryListFragment) this.payload).fetchUserCategories(true);
    }

    public void onTextEntered(String text) {
    }

    /**
     * An empty list returns normally. For any element, the cast is checked and then throw null
     * raises NullPointerException, so a non-empty list never returns.
     */
    public static void rejectNonEmptyList(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Object element = iterator.next();
            ParamUtils.checkNotNullCast(element);
            throw null;
        }
    }

    /**
     * Builds a cache file name. Non-word characters are stripped, and a key longer than 242 minus
     * the extension length is replaced by its MD5 hex digest; with a 5-character extension, keys
     * over 237 characters are hashed.
     */
    public static String cacheFileName(String cacheKey, CacheFileType type, boolean forTemp) {
        String extension = forTemp ? type.tempExtension() : type.extension;
        // \\W+ removes every run of characters other than ASCII letters, digits and underscore, so
        // a URL loses its slashes, dots and colons.
        cacheKey = cacheKey.replaceAll("\\W+", "");
        int maxLength = 242 - extension.length();
        if (cacheKey.length() > maxLength) {
            MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // When MD5 is unavailable, the key is cut to the maximum length instead of being
                // hashed.
                cacheKey = cacheKey.substring(0, maxLength);
                return StringUtils.concat("lottie_cache_", cacheKey, extension);
            }

            // After the strip only ASCII characters remain, so any ASCII-compatible default
            // charset gives the same bytes.
            byte[] digest = md5.digest(cacheKey.getBytes());
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < digest.length; ++i) {
                // %02x keeps leading zeros, so each byte gives exactly two hex digits and the name
                // part has 32.
                stringBuilder.append(String.format("%02x", digest[i]));
            }

            cacheKey = stringBuilder.toString();
        }

        return StringUtils.concat("lottie_cache_", cacheKey, extension);
    }

    /**
     * Checks the final (non-temp) names in the order JSON, ZIP, GZIP and returns the first file
     * that exists, or null if none does.
     */
    public File findCachedFile(String cacheKey) {
        File cachedFile = new File(
                this.getNetworkCacheDir(),
                cacheFileName(cacheKey, CacheFileType.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        } else {
            File zipFile = new File(
                    this.getNetworkCacheDir(),
                    cacheFileName(cacheKey, CacheFileType.ZIP, false));
            if (zipFile.exists()) {
                return zipFile;
            } else {
                File gzipFile = new File(
                        this.getNetworkCacheDir(),
                        cacheFileName(cacheKey, CacheFileType.GZIP, false));
                return gzipFile.exists() ? gzipFile : null;
            }
        }
    }

    public EncodingOutputStream newDeflaterOutput() {
        Object output = this.payload;
        return new EncodingOutputStream((OutputStream) output, 1);
    }

    public RawEncodingOutputStream newGzipOutput() {
        Object output = this.payload;
        return new RawEncodingOutputStream((OutputStream) output, 1);
    }

    /**
     * Runs on every cache lookup and write, so a plain file that holds the directory's name is
     * deleted and a missing directory is recreated each time.
     */
    public File getNetworkCacheDir() {
        TaggedCallback cache = (TaggedCallback) this.payload;
        // Throws NullPointerException here when payload is null.
        cache.getClass();
        File file = new File(((Context) cache.target).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public File writeStreamToCache(String url, InputStream stream, CacheFileType type) throws IOException {
        // Uses the temp-extension form of the name, whereas findCachedFile looks up only the plain
        // extensions.
        String filename = cacheFileName(url, type, true);
        File file = new File(this.getNetworkCacheDir(), filename);

        // The nested finally blocks close the output file and then the input stream, even when
        // reading or writing throws.
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1.
                byte[] buffer = new byte[1024];

                int len;
                while ((len = stream.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }

                os.flush();
            } finally {
                os.close();
            }
        } finally {
            stream.close();
        }

        return file;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        // Takes the first thumb's value as an int. Only 0, 25, 50, 75 and 100 map to levels 1 to 5
        // (50 gives 3); any other value does nothing.
        int selectedPosition = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        IntensityPickerFragment fragment = ((IntensityPickerFragment) this.payload);
        switch (selectedPosition) {
            case 0: {
                PlayerListener listener = fragment.playerListener;
                if (listener != null) {
                    listener.onLevelSelected(1, fragment.selectedItem);
                }
                break;
            }
            case 25: {
                PlayerListener listener = fragment.playerListener;
                if (listener != null) {
                    listener.onLevelSelected(2, fragment.selectedItem);
                }
                break;
            }
            case 50: {
                PlayerListener listener = fragment.playerListener;
                if (listener != null) {
                    listener.onLevelSelected(3, fragment.selectedItem);
                }
                break;
            }
            case 75: {
                PlayerListener listener = fragment.playerListener;
                if (listener != null) {
                    listener.onLevelSelected(4, fragment.selectedItem);
                }
                break;
            }
            case 100: {
                PlayerListener listener = fragment.playerListener;
                if (listener != null) {
                    listener.onLevelSelected(5, fragment.selectedItem);
                }
                break;
            }
        }
    }

    @Override
    public void onPageShown() {
        String TAG = BgRemoveShareImgActivity.TAG;
    }

    @Override
    public void onOptionScrolled(int selectedPosition, float nextSelectedPosition) {
    }

    @Override
    public void onOptionSelected(int selectedPosition) {

    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl selectedItem) {
        // Payload holds the open submenus; every pending hover callback on its handler is
        // cancelled first.
        ScrollListenerHolder holder = (ScrollListenerHolder) this.payload;

        Handler handler = holder.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList<Triplet> triplets = holder.showingMenus;
        // Finds the hovered menu by identity in the showing list; if it is not showing, nothing is
        // scheduled.
        int index = -1;
        int i = 0;
        int size = triplets.size();
        while (true) {
            if (i >= size) {
                break;
            }
            if (menu == triplets.get(i).builder) {
                index = i;
                break;
            }
            i++;
        }
        if (index == -1) {
            return;
        }
        // The entry after the hovered one, or null when the hovered menu is the last.
        Triplet nextTriplet = null;
        int nextIndex = index + 1;
        if (nextIndex < triplets.size()) {
            nextTriplet = triplets.get(nextIndex);
        }
        Runnable closeMenuRunnable = new HoverRunnable(this, nextTriplet, selectedItem, menu, 0);
        // Runs 200 ms later with the menu as the token, so onItemHoverExit can cancel it by that
        // same token.
        long durationMs = 200;
        long activationTime = SystemClock.uptimeMillis() + durationMs;

        Handler h = holder.handler;
        h.postAtTime(closeMenuRunnable, menu, activationTime);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((ScrollListenerHolder) this.payload).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onOptionRemoved(int position) {
    }

    @Override
    public void onTypedValue(int position, TabItem item) {
        SubOptionPanelFragment fragment = ((SubOptionPanelFragment) this.payload);
        // A positive position asks for enabled and 0 or below for disabled, but the listener is
        // told only when BorderSettings.enabled differs from the wanted state.
        if (position > 0) {
            PlayerListener listener = fragment.listener;
            if (listener != null && !BorderSettings.enabled) {
                listener.onEnabledChanged(true);
            }
        } else {
            PlayerListener listener = fragment.listener;
            if (listener != null && BorderSettings.enabled) {
                listener.onEnabledChanged(false);
            }
        }

        RecyclerView recyclerView = fragment.recyclerView;
        // -1 stands for no position, so no scroll happens.
        if (recyclerView != null && position != -1) {
            recyclerView.smoothScrollToPosition(position);
        }

        PlayerListener playerListener = fragment.listener;
        if (playerListener != null) {
            playerListener.onDismissPickers();
        }

        // A tab without a fragment only updates the listener and scroll position.
        if (item.getFragment() != null) {
            fragment.showFragment(item.getFragment());
        }
    }

    @Override
    public void onSelected(String message) {
        String tag = BgRemoveShareImgActivity.TAG;
        BgRemoveShareImgActivity activity = ((BgRemoveShareImgActivity) this.payload);
        // The subject is FeedBack followed by the app name in parentheses; the selected text
        // becomes the body.
        String subject = "FeedBack (" + activity.getString(com.karumi.dexter.R.string.app_name) + ")";

        AppUtils.sendEmail(activity, subject, message);
    }

    @Override
    public void onReset() {
        // Reset and dismiss both clear the shared flag that onCanvasColorPicked sets.
        EditorDefaults.colorPickerActive = false;
    }

    @Override
    public ModelLoader createLoader(ImageLoader2 imageLoader) {
        // Needs the ListenerAdapter payload that the int constructor creates for kind 28.
        return new AdapterModelLoader((ListenerAdapter) this.payload);
    }

    @Override
    public void onSkip() {
        String TAG = BgRemoveShareImgActivity.TAG;
    }

    @Override
    public void onDismiss() {
        EditorDefaults.colorPickerActive = false;
    }

    @Override
    public void onRatingChanged() {
        String TAG = BgRemoveShareImgActivity.TAG;

    }

    @Override
    public void onActivityResult(Object result) {
        String[] permissions = (String[]) ((Map) result).keySet().toArray(new String[0]);
        ArrayList<Boolean> resultValues = new ArrayList(((Map) result).values());
        int[] grantResults = new int[resultValues.size()];

        for (int i = 0; i < resultValues.size(); ++i) {
            // A granted permission becomes 0 and a denied one -1, matching the platform's
            // PERMISSION_GRANTED and PERMISSION_DENIED values.
            grantResults[i] = resultValues.get(i).booleanValue() ? 0 : -1;
        }

        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.payload;
        // The polled entry names the requesting fragment by its who string and carries its request
        // code; without one, the result is only logged.
        LaunchedFragmentEntry pendingRequest = FragmentManagerAccess.pollLaunched(fragmentManager);
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String fragmentWho = pendingRequest.who;
            Fragment fragment = FragmentManagerAccess.findFragmentByWho(fragmentManager, fragmentWho);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
            } else {
                fragment.onRequestPermissionsResult(pendingRequest.requestCode, permissions, grantResults);
            }
        }

    }

    @Override
    public void onLoadMore(Integer tabID) {
        ((BackgroundListFragment) this.payload).handler.post(new PageAppendRunnable(tabID, 0, this));
    }

    @Override
    public void onEnabledChanged(boolean isLoading) {
        // true makes imgBottomTop visible and false sets it GONE, each only when the view exists
        // and is not already in that state.
        BackgroundListFragment fragment = (BackgroundListFragment) this.payload;
        if (isLoading) {
            View view = fragment.imgBottomTop;
            if (view != null && view.getVisibility() != View.VISIBLE) {
                fragment.imgBottomTop.setVisibility(View.VISIBLE);
            }
        } else {
            View view = fragment.imgBottomTop;
            if (view != null && view.getVisibility() != View.GONE) {
                fragment.imgBottomTop.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        final ActivityDialogController controller = ((ActivityDialogController) this.payload);
        // Only the positive button opens the subscriptions page, with a toast if no app can open
        // it; every button dismisses the dialog and clears isDialogShowing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                AppUtils.openUrlInBrowser(controller.activity, "https://play.google.com/store/account/subscriptions");
            } catch (ActivityNotFoundException e) {
                Toast.makeText(controller.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }

        dialog.dismiss();
        controller.isDialogShowing = false;
    }

    @Override
    public void onCanvasColorPicked(int color, String s) {
        StringUtils.logDebug("onUpColorPicked: s ", s, PhotoFragment.getLogTag());
        // Marks the picker active before the color is applied at intensity 50.
        EditorDefaults.colorPickerActive = true;
        PhotoFragment IBImgEditAdjFrg = ((PhotoFragment) this.payload);
        IBImgEditAdjFrg.onColorSelect(color, 50);
        if (IBImgEditAdjFrg.tabAdapter != null) {
            Fragment currentTab = IBImgEditAdjFrg.tabAdapter.currentFragment;
            Objects.toString(currentTab);
            if (currentTab instanceof TintAdjustmentFragment) {
                // Color 0, fully transparent, is stored as eight zero hex digits; other colors go
                // through formatColorHex.
                if (color == 0) {
                    EditorState.tintColorHex = "#00000000";
                } else {
                    EditorState.tintColorHex = AppUtils.formatColorHex(color);
                }
                TintAdjustmentFragment IBImgEditAdjFrg2 = ((TintAdjustmentFragment) currentTab);
                IBImgEditAdjFrg2.updateSelectedColor();
            }
            // Runs for whichever tab is current, once the adapter exists.
            IBImgEditAdjFrg.onTintIntensity(false);
        }
    }

    @Override
    public ClipData getClip() {
        // These accessors need the ContentInfo payload from the kind-17 constructor; ContentInfo
        // exists only from API level 31.
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    @Override
    public Object create() {
        // Each untyped holder field is cast, so a wrong type throws ClassCastException. The bundle
        // takes the four sources first, then request settings, transform settings and callbacks,
        // which differs from the order they are read here.
        ComponentHolder holder = (ComponentHolder) this.payload;
        ValueSource firstSource = (ValueSource) holder.firstSource;
        RequestSettings requestSettings = (RequestSettings) holder.requestSettings;
        TransformSettings transformSettings = (TransformSettings) holder.transformSettings;
        ValueSource secondSource = (ValueSource) holder.secondSource;
        ValueSource thirdSource = (ValueSource) holder.thirdSource;
        ValueSource fourthSource = (ValueSource) holder.fourthSource;
        CallbackSet callbackSet = (CallbackSet) holder.callbackSet;
        return new ComponentBundle(firstSource, secondSource, thirdSource, fourthSource, requestSettings, transformSettings, callbackSet);
    }

    @Override
    public void onListReady(List list) {
        int size;
        try {
            // Guarded so that a list whose size call fails is only logged.
            size = list.size();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        ImagePickerFragment fragment = (ImagePickerFragment) this.payload;
        try {
            // An empty list shows an error snackbar when the fragment has a view and a usable
            // activity; otherwise get(0) throws, and the catch below logs it.
            if (size == 0 && fragment.getView() != null && AppUtils.isContextValid(fragment.activity)) {
                AppUtils.showSnackbar(fragment.activity, fragment.getView(),
                        fragment.activity.getString(R.string.err_failed_to_pick_img));
                return;
            }
            PickedImage image = (PickedImage) list.get(0);
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded() && fragment.pathListener != null) {
                // The picked image's path goes to the picker's listener on the main thread.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(image.path);
                fragment.activity.runOnUiThread(() -> fragment.pathListener.onListLoaded(paths));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFontsLoaded() {
        FontListFragment fragment = (FontListFragment) this.payload;
        try {
            // First pass: if the selected font is one of the offline fonts, the selection resets
            // to category 0, font position -1 and an empty active URL, and the search ends.
            ArrayList offlineFonts = fragment.offlineFontUrls;
            if (offlineFonts != null && offlineFonts.size() > 0) {
                String fontUrl = EditorDefaults.selectedFontUrl;
                if (fontUrl != null && !fontUrl.isEmpty() && fragment.offlineFontUrls.contains(EditorDefaults.selectedFontUrl)) {
                    EditorDefaults.selectedCategoryPosition = 0;
                    EditorDefaults.selectedFontPosition = -1;
                    FontListFragment.activeFontUrl = "";
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // Second pass: searches each category for the selected font URL and stores the category
        // and font indexes on a match.
        ArrayList categories = fragment.categories;
        if (categories == null) {
            return;
        }
        try {
            if (fragment.fontAdapter != null && categories.size() > 0) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i) != null && ((FontCatalog) categories.get(i)).getFontList() != null
                            && ((FontCatalog) categories.get(i)).getFontList().size() > 0) {
                        for (int j = 0; j < ((FontCatalog) categories.get(i)).getFontList().size(); j++) {
                            if (EditorDefaults.selectedFontUrl.equals(((FontCatalog) categories.get(i)).getFontList().get(j).getFontUrl())) {
                                EditorDefaults.selectedCategoryPosition = i;
                                EditorDefaults.selectedFontPosition = j;
                                FontListFragment.activeFontUrl = EditorDefaults.selectedFontUrl;
                                // break leaves only the inner loop, so a match in a later category
                                // overwrites an earlier one.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Kind 14 renders the ListItem as an opening tag with its node name and its title as id,
        // for example <li id="x">, or an empty string when the item is null. Kind 17 wraps the
        // ContentInfo's text in ContentInfoCompat{}; any other kind falls back to Object.toString.
        switch (kind) {
            case 14:
                {
                    BaseNode node = (ListItem) this.payload;
                    return node != null ? ParamUtils.concatFive("<", node.nodeName(), " id=\"", ((ListItem) this.payload).title, "\">") : "";
                }
            case 17:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                return sb.append(payload).append("}").toString();
        }
        return super.toString();
    }
}
