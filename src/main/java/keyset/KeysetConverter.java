/*
 * Builds a Tink KeysetInfo from a Keyset. It copies the primary key id and, for each key in order,
 * its type URL, status, output prefix type and key id. Key material is not copied, so the result
 * describes the keyset without the key bytes.
 */
package keyset;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.Charset;
import java.util.List;

public abstract class KeysetConverter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int DEFAULT_VALUE = 0;


    public static KeysetInfo toKeysetProto(Keyset keysetInfo) {
        KeysetInfo.Builder keysetFormatProto = KeysetInfo.newBuilder();
        int primaryKeyId = keysetInfo.getPrimaryKeyId();
        keysetFormatProto.setPrimaryKeyId(primaryKeyId);
        // An empty key list yields a KeysetInfo with only the primary key id set. Otherwise each
        // KeyInfo is appended in the same order as the input keys.
        for(Keyset.Key keyInfo : keysetInfo.getKeyList()) {
            KeysetInfo.KeyInfo.Builder keyFormatProto = KeysetInfo.KeyInfo.newBuilder();
            String typeUrl = keyInfo.getKeyData().getTypeUrl();
            keyFormatProto.setTypeUrl(typeUrl);
            KeyStatusType status = keyInfo.getStatus();
            keyFormatProto.setStatus(status);
            OutputPrefixType outputPrefixType = keyInfo.getOutputPrefixType();
            keyFormatProto.setOutputPrefixType(outputPrefixType);
            int keyId = keyInfo.getKeyId();
            keyFormatProto.setKeyId(keyId);
            KeysetInfo.KeyInfo keyProto = keyFormatProto.build();
            keysetFormatProto.addKeyInfo(keyProto);
        }

        return keysetFormatProto.build();
    }
}
