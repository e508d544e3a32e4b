#!/bin/bash
# converge.sh : builds, adds every file with a compile error to not-built.txt, and repeats until
# the build compiles. Run it from a tree where not-built.txt holds what is known not to compile
# (or is empty, to find everything that compiles).
cd "$(dirname "$0")/.."
# clean each time: the class files of a file that has left the build would hide its absence
export MAVEN_OPTS=${MAVEN_OPTS:--Xmx10g}
for i in $(seq 1 40); do
  mvn -B -o clean compile > converge.log 2>&1 && { echo "converged after $i builds"; exit 0; }
  new=$(grep -E "^\[ERROR\]" converge.log | grep -oE "src-built/[^:]+\.(kt|java)" | sed 's#src-built/##' | sort -u)
  # a stand-in is listed with its stubs/ prefix
  new=$(for f in $new; do if [ -e "src/main/java/$f" ]; then echo "$f"; else echo "stubs/$f"; fi; done)
  [ -n "$new" ] || { echo "build fails for another reason: see converge.log"; exit 1; }
  echo "build $i: $(echo "$new" | wc -l) more files out"
  { cat not-built.txt; echo "$new"; } | grep . | sort -u > not-built.new && mv not-built.new not-built.txt
done
