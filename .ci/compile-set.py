#!/usr/bin/env python3
"""Measures the compile set: javac over src/main/java, stubs/ and the generated R classes,
leaving out each file that has an error until the rest compiles, then writes the list of
left-out files with the first error of each into pom.xml between <excludes> markers.
Run after `mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`."""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']
files = {}
for r in roots:
    for dp, dn, fn in os.walk(r):
        for f in fn:
            if f.endswith('.java'):
                p = os.path.join(dp, f)
                files[p] = os.path.relpath(p, r)
cp = open('target/cp.txt').read().strip() + ':target/classes'
lombok = [p for p in cp.split(':') if '/lombok/' in p]
reasons = {}
out = tempfile.mkdtemp()
print('compiling %d files' % len(files), file=sys.stderr)
while True:
    live = [p for p in files if p not in reasons]
    with open(os.path.join(out, 'args'), 'w') as a:
        a.write('\n'.join(live))
    res = subprocess.run(['javac', '-nowarn', '-Xlint:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                          '-source', '8', '-target', '8', '-d', out, '-cp', cp, '-processorpath', ':'.join(lombok),
                          '@' + os.path.join(out, 'args')], capture_output=True, text=True)
    if res.returncode == 0:
        break
    bad = {}
    lines = res.stderr.splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'^(\S+\.java):\d+: error: (.*)$', l)
        if m and m.group(1) in files and m.group(1) not in bad:
            msg = m.group(2)
            for nxt in lines[i + 1:i + 5]:
                s = re.match(r'^\s+symbol:\s+(.*)$', nxt)
                if s:
                    msg += ': ' + s.group(1)
                    break
            bad[m.group(1)] = msg
    if not bad:
        sys.exit(res.stderr[-3000:])
    for p, msg in bad.items():
        if p.startswith('target/'):
            sys.exit('generated file does not compile: %s: %s' % (p, msg))
    reasons.update(bad)
    print('left out %d more (%d in all)' % (len(bad), len(reasons)), file=sys.stderr)
rows = []
for p in sorted(reasons):
    msg = reasons[p].replace('--', '-').replace('<', '&lt;').replace('>', '&gt;')
    rows.append('            <exclude>%s</exclude> <!-- %s -->' % (files[p], msg[:160]))
if len(sys.argv) > 1:  # --report FILE: write the list there, leave pom.xml alone
    open(sys.argv[-1], 'w').write('\n'.join(rows) + '\n')
    sys.exit('%d of %d files left out' % (len(reasons), len(files)))
pom = open('pom.xml').read()
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + '\n'.join(rows) + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files left out' % (len(reasons), len(files)))
