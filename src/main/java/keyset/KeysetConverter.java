package keyset;

import keyset.proto.KeyProto;
import keyset.proto.KeysetInfo;
import keyset.proto.KeysetKeyInfo;
import keyset.proto.KeysetKeyStatus;
import keyset.proto.KeysetProto;
import keyset.proto.OutputPrefixType;

import com.google.crypto.tink.shaded.protobuf.t_2;

import java.nio.charset.Charset;
import java.util.List;

public abstract class KeysetConverter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int DEFAULT_VALUE = 0;


    /**
     * Builds a keyset proto that holds only metadata for each key: type URL, status, output prefix
     * type and key ID, plus the primary key ID. No key material is copied. An empty key list gives
     * a keyset with only the primary ID set.
     */
    public static KeysetProto toKeysetProto(KeysetInfo keysetInfo) {
        t_2 keysetFormatProto = KeysetProto.newBuilder();
        int primaryKeyId = keysetInfo.getPrimaryKeyId();
        keysetFormatProto.g();
        KeysetProto.setPrimaryKeyId((KeysetProto) keysetFormatProto.c, primaryKeyId);
        for(KeysetKeyInfo keyInfo : (List<KeysetKeyInfo>) keysetInfo.getKeyList()) {
            t_2 keyFormatProto = KeyProto.newBuilder();
            String typeUrl = keyInfo.getKeyData().getTypeUrl();
            keyFormatProto.g();
            KeyProto.setTypeUrl((KeyProto) keyFormatProto.c, typeUrl);
            KeysetKeyStatus status = keyInfo.getStatus();
            keyFormatProto.g();
            KeyProto.setStatus((KeyProto) keyFormatProto.c, status);
            OutputPrefixType outputPrefixType = keyInfo.getOutputPrefixType();
            keyFormatProto.g();
            KeyProto.setOutputPrefixType((KeyProto) keyFormatProto.c, outputPrefixType);
            int keyId = keyInfo.getKeyId();
            keyFormatProto.g();
            KeyProto.setKeyId((KeyProto) keyFormatProto.c, keyId);
            KeyProto keyProto = (KeyProto) keyFormatProto.a();
            keysetFormatProto.g();
            KeysetProto.addKey((KeysetProto) keysetFormatProto.c, keyProto);
        }

        return (KeysetProto)keysetFormatProto.a();
    }
}
