#!/usr/bin/env python3
"""Prints the sources that compile with all they reach, from a gap report's javac.txt.
A file is in when it has no error and every project file it names (same package, imports) is in.
Usage: tools/compile-set.py [gap dir] [--pom]   (default target/gap; --pom writes the compiler excludes)"""
import os, re, sys
args = [a for a in sys.argv[1:] if not a.startswith("--")]
gap = args[0] if args else "target/gap"
roots = ["src/main/java", "stubs/java"]
bad = {m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error:", open(f"{gap}/javac.txt").read(), re.M)}
files = {}
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".java") and not re.search(r"\.\d+\.java$", f):
                files[os.path.join(d, f)] = (root, os.path.relpath(os.path.join(d, f), root))
bypkg, byfqn = {}, {}
for p, (root, rel) in files.items():
    pkg = os.path.dirname(rel)
    bypkg.setdefault(pkg, {})[os.path.basename(rel)[:-5]] = p
    byfqn[rel[:-5].replace("/", ".")] = p
refs = {}
for p, (root, rel) in files.items():
    src = open(p, encoding="utf-8", errors="replace").read()
    # comments and strings name no class; a name imported from elsewhere is not the package's own
    code = re.sub(r'"(?:\\.|[^"\\\n])*"', '""', re.sub(r"//[^\n]*", "", re.sub(r"/\*.*?\*/", "", src, flags=re.S)))
    imported = {i.rsplit(".", 1)[1] for i in re.findall(r"^import\s+([\w.]+\.\w+)\s*;", src, re.M)
                if i.rsplit(".", 1)[0] != os.path.dirname(rel).replace("/", ".")}
    same = bypkg.get(os.path.dirname(rel), {})
    r = {same[t] for t in set(re.findall(r"(?<![\w$.])[A-Za-z_$][\w$]*", code)) if t in same and t not in imported}
    for imp in re.findall(r"^import\s+(?:static\s+)?([\w.]+)", src, re.M):
        while imp and imp not in byfqn and "." in imp: imp = imp.rsplit(".", 1)[0]
        if imp in byfqn: r.add(byfqn[imp])
    for fq in re.findall(r"\b((?:com|unnamed)\.[\w.]+)", code):
        while fq and fq not in byfqn and "." in fq: fq = fq.rsplit(".", 1)[0]
        if fq in byfqn: r.add(byfqn[fq])
    refs[p] = r - {p}
good = {p for p in files if p not in bad}
changed = True
while changed:
    changed = False
    for p in list(good):
        if not refs[p] <= good:
            good.discard(p); changed = True
if "--pom" not in sys.argv:
    for p in sorted(good): print(files[p][1])
if "--pom" in sys.argv:  # write the set into pom.xml's compiler: every source but the ones outside it
    pom = open("pom.xml").read()
    pieces = [os.path.relpath(os.path.join(d, f), root) for root in roots for d, _, fs in os.walk(root)
              for f in fs if re.search(r"\.\d+\.java$", f)]  # A.N.java pieces are never compiled
    body = "\n".join(f"            <exclude>{x}</exclude>" for x in sorted(pieces + [files[p][1] for p in files if p not in good]))
    pom = re.sub(r"<includes>.*?</includes>", "<includes>\n            <include>**/*.java</include>\n          </includes>", pom, flags=re.S)
    if "<excludes>" not in pom:
        pom = pom.replace("</includes>", "</includes>\n          <excludes>\n          </excludes>", 1)
    open("pom.xml", "w").write(re.sub(r"<excludes>.*?</excludes>", "<excludes>\n" + body + "\n          </excludes>", pom, flags=re.S))
