# Re-checks build/not-built.txt by compiling: every included file that fails (Kotlin first, then javac) gets its line
# back with its first error, until the rest compiles. Run from the project root after `mvn -o -q -B
# generate-resources` has written app/target/classpath.txt; then bring files in by deleting their lines and rerun.
import os, re, subprocess, sys
root = os.getcwd(); tgt = root + '/app/target'
pat = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error: (.*)')
reasons = dict(l.split(' ', 1) if ' ' in l else (l, '') for l in open('build/not-built.txt').read().splitlines() if l.strip())

def write():
    open('build/not-built.txt', 'w').write(''.join(f + ' ' + reasons[f] + '\n' for f in sorted(reasons)))

def failing(log):
    out = {}
    for l in log.splitlines():
        m = pat.match(l)
        if m and 'included-src/' in m.group(1):
            out.setdefault('src/main/java/' + m.group(1).split('included-src/')[1], 'does not compile yet: ' + m.group(2)[:150])
    return out

def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

while True:
    write()
    subprocess.run(['bash', 'tools/sources.sh', root, tgt], check=True, capture_output=True)
    subprocess.run(['rm', '-rf', tgt + '/classes'])
    rc, log = run(['bash', 'tools/kotlinc.sh', root, tgt])
    bad = failing(log)
    if rc and not bad: sys.exit(log[-3000:])
    if bad: reasons.update(bad); print('Kotlin: out', len(bad), flush=True); continue
    changed = False
    while True:
        java = subprocess.run(['find', '-L', tgt + '/included-src', tgt + '/generated-sources', 'stubs', '-name', '*.java'],
                              capture_output=True, text=True).stdout.split()
        open(tgt + '/javafiles.txt', 'w').write('\n'.join(j for j in java if 'src/main/java/' + j.split('included-src/')[-1] not in reasons))
        cp = open(tgt + '/classpath.txt').read().strip() + ':' + tgt + '/classes'
        rc, log = run(['javac', '-d', tgt + '/javac-check', '-cp', cp, '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                       '-proc:none', '@' + tgt + '/javafiles.txt'])
        bad = failing(log)
        if rc and not bad: sys.exit(log[-3000:])
        if not bad: break
        reasons.update(bad); changed = True; print('javac: out', len(bad), flush=True)
    if not changed: break
write(); print('done')
