/*
 * Wraps three manager callbacks as a one-argument Kotlin function. It takes an Integer and
 * forwards it, together with a captured List, ArrayList and coroutine ProducerScope, to the lambda
 * of the file, photo or video duplicate manager. The id set at construction picks the target, and
 * the captured values stay the same for every call.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class DuplicateLookupFunction implements Function1 {
    public final int id;
    public final List list;
    public final ArrayList arrayList;
    public final ProducerScope captured;

    public DuplicateLookupFunction(List list, ArrayList arrayList, ProducerScope captured, int i) {
        this.id = i;
        this.list = list;
        this.arrayList = arrayList;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id picks which manager's lambda receives the captured values.
        switch (this.id) {
            case 0:
                // The argument must be an Integer: any other type fails the cast with
                // ClassCastException, and null fails on unboxing with NullPointerException.
                return DuplicateFileManager$getDuplicateFile$1.setDuplicateFilesListLambda(this.list, this.arrayList, this.captured, ((Integer) obj).intValue());
            case 1:
                return DuplicatePhotoManager$getDuplicatePhoto$2.setDuplicateFoldersListLambda(this.list, this.arrayList, this.captured, ((Integer) obj).intValue());
            // Any id other than 0 or 1 goes to the video manager's lambda.
            default:
                return DuplicateVideoManager$getDuplicateVideo$1.setDuplicateFoldersListLambda(this.list, this.arrayList, this.captured, ((Integer) obj).intValue());
        }
    }
}
