#!/bin/bash
# check.sh FILE... : compiles the given .kt/.java files (paths relative to src/main/java, or
# absolute) against the last full build (target/classes: libraries, R classes and every file in the
# build), in seconds. Prints the compiler's errors for those files; exit 0 = they compile.
# A file's not-built neighbours must be passed with it.
set -u
ROOT=$(cd "$(dirname "$0")/.." && pwd)
CACHE=$ROOT/target/check
mkdir -p "$CACHE"
[ -s "$CACHE/project-cp.txt" ] || (cd "$ROOT" && mvn -B -o -q dependency:build-classpath -Dmdep.outputFile="$CACHE/project-cp.txt" >/dev/null)
if [ ! -s "$CACHE/kotlinc-cp.txt" ]; then
  cat > "$CACHE/pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.4.21</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compose-compiler-plugin-embeddable</artifactId><version>2.4.21</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-serialization-compiler-plugin-embeddable</artifactId><version>2.4.21</version></dependency>
</dependencies></project>
POM
  (cd "$CACHE" && mvn -B -q dependency:build-classpath -Dmdep.outputFile=kotlinc-cp.txt >/dev/null)
fi
OUT=$(mktemp -d)
CP="$(cat "$CACHE/project-cp.txt"):$ROOT/target/classes"
kt=(); jv=()
for f in "$@"; do
  case "$f" in /*) p="$f";; *) p="$ROOT/src/main/java/$f";; esac
  case "$p" in *.kt) kt+=("$p");; *.java) jv+=("$p");; esac
done
plugins=$(tr ':' '\n' < "$CACHE/kotlinc-cp.txt" | grep -E 'compose-compiler-plugin|serialization-compiler-plugin' | sed 's/^/-Xplugin=/')
rc=0
if [ ${#kt[@]} -gt 0 ]; then
  java -Xmx3g -cp "$(cat "$CACHE/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -jvm-target 17 -no-stdlib -no-reflect -nowarn -d "$OUT" -cp "$CP" \
    -Xnullability-annotations=@android.annotation:warn -Xnullability-annotations=@libcore.util:warn \
    $plugins "${kt[@]}" "${jv[@]}" || rc=1
fi
if [ $rc -eq 0 ] && [ ${#jv[@]} -gt 0 ]; then
  javac --release 17 -nowarn -Xmaxerrs 1000 -encoding UTF-8 -cp "$CP:$OUT" -d "$OUT" "${jv[@]}" || rc=1
fi
rm -rf "$OUT"
[ $rc -eq 0 ] && echo "CHECK OK" || echo "CHECK FAILED"
exit $rc
