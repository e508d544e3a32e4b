/*
 * Produces one of thirty results for a kind when invoke runs: static calls on w6_2, xi_2 and sm_2,
 * kotlinx.serialization serializers for lists, maps and IntegrationType2, current-time values, a
 * Compose int state, or Unit. The kind is the only state, so each invoke computes its result
 * again, and Date and mutable-state results are new objects on every call.
 */
package app.dispatch6;

import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import builtins.AdIdCache;
import schema.ObjectSerializer;
import values.DefaultValue;
import values.ListSerializer;
import config.BuildConfig;
import solsavel.model.IntegrationType2;
import solsavel.model.PathSerializer;
import kotlin.Unit;
import messaging.persistence.StoredFormSerializer;
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView;
import com.inmobi.media.w6_2;
import com.inmobi.media.xi_2;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import p.haeg.dashboard.sm_2;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Unit is fetched first because kinds 10 to 16 and kind 18 all return it.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return w6_2.e();
            case 1:
                return w6_2.b();
            case 2:
                return w6_2.d();
            case 3:
                return w6_2.f();
            case 4:
                return xi_2.A();
            case 5:
                return xi_2.y();
            case 6:
                return xi_2.f();
            case 7:
                // Kind 7 builds a List<String> serializer from the built-in String serializer.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            case 8:
                // Kinds 8 and 26 each return a new Date for the current moment, and kind 19
                // returns the same moment as epoch milliseconds in a Long.
                return new Date();
            case 9:
                return androidx.datastore.preferences.protobuf.e_2.l("toString(...)");
            case 10:
                // Kinds 10 to 15 read BuildConfig.value but return Unit, so callers never receive
                // the field's value; kind 18 does the same with KnockCodeView.defaultFlag.
                int i = BuildConfig.value;
                return unit;
            case 11:
                int i2 = BuildConfig.value;
                return unit;
            case 12:
                int i3 = BuildConfig.value;
                return unit;
            case 13:
                int i4 = BuildConfig.value;
                return unit;
            case 14:
                int i5 = BuildConfig.value;
                return unit;
            case 15:
                int i6 = BuildConfig.value;
                return unit;
            case 16:
                return unit;
            case 17:
                // Kind 17 creates a new Compose mutable int state starting at 0, so each invoke
                // hands out an independent counter.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 18:
                int i7 = KnockCodeView.defaultFlag;
                return unit;
            case 19:
                return Long.valueOf(System.currentTimeMillis());
            case 20:
                return sm_2.s();
            case 21:
                // Kinds 21 to 23 wrap an element serializer in a list serializer; for example,
                // kind 22 gives a serializer for lists whose items are handled by
                // ObjectSerializer.
                return BuiltinSerializersKt.ListSerializer(PathSerializer.INSTANCE);
            case 22:
                return BuiltinSerializersKt.ListSerializer(ObjectSerializer.INSTANCE);
            case 23:
                return BuiltinSerializersKt.ListSerializer(ListSerializer.INSTANCE);
            case 24:
                // Kinds 24 and 25 both yield IntegrationType2's serializer, one through the
                // companion object and one through the static accessor.
                return IntegrationType2.Companion.serializer();
            case 25:
                return IntegrationType2.serializer();
            case 26:
                return new Date();
            case 27:
                // Kind 27 serializes maps from String keys to values handled by
                // StoredFormSerializer, while kind 28 uses Int keys and String values wrapped by
                // AdIdCache.wrap.
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), StoredFormSerializer.instance);
            case 28:
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE), AdIdCache.wrap(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)));
            default:
                // Any kind outside 0 to 28, negatives included, returns the shared DefaultValue
                // instance.
                return DefaultValue.INSTANCE;
        }
    }
}
