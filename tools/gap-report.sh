#!/bin/bash
# Gap report: compiles every class of the first commit (pieces A.N.java aside) and every added one,
# lists every error and writes <dir>/report.txt: the total, the missing symbols by how often they
# are used with their user files, and the errors per file. Needs one `mvn generate-sources` first.
# Usage: tools/gap-report.sh [dir]   (default target/gap; helpers working side by side pass their own)
set -uo pipefail
cd "$(dirname "$0")/.."
dir=${1:-target/gap}; rm -rf "$dir"; mkdir -p "$dir/classes"
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
R_OUT="$dir/r" APK_OUT="$dir/resources.ap_" bash tools/android-res.sh . target >/dev/null || exit 1
find src/main/java stubs/java "$dir/r" 2>/dev/null -name '*.java' | grep -Ev '/[A-Za-z0-9_$]+\.[0-9]+\.java$' > "$dir/sources.txt"
# the libraries' own jars, not target/classes, where classes of deleted sources may linger
libs=$(find target/aar -name '*.jar' | sort | tr '\n' ':')
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
  -cp "$libs$(cat target/cp.txt)" -d "$dir/classes" @"$dir/sources.txt" > "$dir/javac.txt" 2>&1
python3 - "$dir" <<'PY'
import re, sys, collections
d = sys.argv[1]
lines = open(f"{d}/javac.txt", encoding="utf-8", errors="replace").read().splitlines()
errs, per_file, missing = 0, collections.Counter(), collections.defaultdict(set)
for i, l in enumerate(lines):
    m = re.match(r"(.+\.java):\d+: error: (.*)", l)
    if not m: continue
    errs += 1; f = m.group(1); per_file[f] += 1
    if m.group(2).startswith("cannot find symbol") or m.group(2).startswith("package "):
        sym = m.group(2)
        for k in lines[i + 1:i + 6]:
            s = re.match(r"\s+symbol:\s+(.*)", k)
            if s: sym = s.group(1); break
        missing[sym].add(f)
with open(f"{d}/report.txt", "w") as o:
    o.write(f"total errors: {errs}\nfiles with errors: {len(per_file)}\n\n# missing symbols (uses in files)\n")
    for s, fs in sorted(missing.items(), key=lambda x: -len(x[1])):
        o.write(f"{len(fs)}\t{s}\t{' '.join(sorted(fs))}\n")
    o.write("\n# errors per file\n")
    for f, n in per_file.most_common(): o.write(f"{n}\t{f}\n")
print(f"gap report: {errs} errors in {len(per_file)} files ({d}/report.txt)")
PY
