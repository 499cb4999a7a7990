/*
 * Process-wide cache of message schemas, keyed by message class. getSchema returns the cached
 * schema when there is one. Otherwise it checks the class kind, gets raw message info from the
 * factory held in lock, builds either an extended schema or a field schema for the lite or full
 * runtime and for proto2 or proto3 syntax, and publishes it with putIfAbsent.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry2 {
   public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();
   public final ConcurrentHashMap cache = new ConcurrentHashMap();
   /**
    * Despite its name, this holds the message info factory that getSchema reads through value.
    */
   public final TypedHolder lock = new TypedHolder(1);

   public final Schema getSchema(Class messageType) {
      ProtoUtil2.checkNotNull(messageType, "messageType");
      ConcurrentHashMap cache = this.cache;
      Schema schema = (Schema) cache.get(messageType);
      if (schema == null) {
         TypedHolder holder = this.lock;
         Class generatedClass = SchemaRuntime.generatedMessageClass;
         // A class outside the lite hierarchy must extend the generated message class; if that
         // class isn't loaded, the check is skipped.
         if (!SessionContext.class.isAssignableFrom(messageType)) {
            generatedClass = SchemaRuntime.generatedMessageClass;
            if (generatedClass != null && !generatedClass.isAssignableFrom(messageType)) {
               throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
         }

         RawMessageInfo info = ((MessageInfoFactory) holder.value).messageInfoFor(messageType);
         // When the value 2 is set in info.flags, the schema is an ExtendedSchema built around the
         // default instance instead of a field schema.
         if ((info.flags & 2) == 2) {
            boolean isLite = SessionContext.class.isAssignableFrom(messageType);
            ProtoMessage defaultMessage = info.defaultInstance;
            if (isLite) {
               UnknownFieldsHandler unknownFields = SchemaRuntime.liteUnknownFields;
               ExtensionHandler extensions = SchemaDefaults.lite;
               schema = new ExtendedSchema(unknownFields, extensions, defaultMessage);
            } else {
               UnknownFieldsHandler unknownFields = SchemaRuntime.fullProto2UnknownFields;
               ExtensionHandler extensions = SchemaDefaults.full;
               // The full runtime needs its extension handler, or the runtime counts as not
               // loaded.
               if (extensions == null) {
                  throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
               }
               schema = new ExtendedSchema(unknownFields, extensions, defaultMessage);
            }
         } else if (SessionContext.class.isAssignableFrom(messageType)) {
            if (info.getSyntax() == ProtoSyntax.PROTO2) {
               schema = SchemaFactory.create(info, FieldSources.lite, UnsafeAccessor2.lite, SchemaRuntime.liteUnknownFields, SchemaDefaults.lite, ExtensionFactories.lite);
            } else {
               // Proto3 lite messages get no extension handler, so null is passed.
               schema = SchemaFactory.create(info, FieldSources.lite, UnsafeAccessor2.lite, SchemaRuntime.liteUnknownFields, null, ExtensionFactories.lite);
            }
         } else if (info.getSyntax() == ProtoSyntax.PROTO2) {
            InstanceFactory instances = FieldSources.full;
            ListFieldHandler lists = UnsafeAccessor2.full;
            UnknownFieldsHandler unknownFields = SchemaRuntime.fullProto2UnknownFields;
            ExtensionHandler extensions = SchemaDefaults.full;
            if (extensions == null) {
               throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
            schema = SchemaFactory.create(info, instances, lists, unknownFields, extensions, ExtensionFactories.full);
         } else {
            // Full proto3 messages also get a null extension handler, along with the proto3
            // unknown-field handler.
            schema = SchemaFactory.create(info, FieldSources.full, UnsafeAccessor2.full, SchemaRuntime.fullProto3UnknownFields, null, ExtensionFactories.full);
         }

         // If another thread cached a schema first, that one is kept, so all callers share one
         // schema per class.
         Schema existing = (Schema) cache.putIfAbsent(messageType, schema);
         if (existing != null) {
            schema = existing;
         }
      }

      return schema;
   }
}
