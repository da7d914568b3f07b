#!/usr/bin/env python3
"""Works out which first-commit sources compile and writes the others into pom.xml's <excludes>.

Run after `mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`:
    python3 tools/excludes.py [--write | --check] [--out DIR]
It compiles src/main/java (first-commit files and new ones), stubs/ and the generated R with javac,
drops each first-commit file that has an error, and repeats until the rest compiles. A new file
(not in the first commit) with an error is reported and dropped too: such a file waits for another
part; with --write it goes into a second list in <excludes>. A stub with an error fails the script.
--write puts the list into pom.xml; --check only tells whether pom.xml's list is the one it finds.
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java/'


def first_commit_files():
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                           text=True).stdout.split()[-1]
    out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, SRC], capture_output=True,
                         text=True).stdout
    return {l for l in out.splitlines() if l.endswith('.java')}


def java_files(d):
    for dp, _, fs in os.walk(d):
        for f in fs:
            if f.endswith('.java'):
                yield os.path.join(dp, f)


def compile_errors(files, cp, out):
    with tempfile.NamedTemporaryFile('w', suffix='.txt', delete=False) as lst:
        lst.write('\n'.join('"%s"' % f for f in files))
    os.makedirs('target/no-sourcepath', exist_ok=True)
    cmd = ['javac', '-d', out, '-cp', cp, '-sourcepath', 'target/no-sourcepath', '-proc:none',
           '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-Xlint:-options',
           '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '@' + lst.name]
    r = subprocess.run(cmd, capture_output=True, text=True)
    os.unlink(lst.name)
    bad = {}
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)$', r.stderr, re.M):
        bad.setdefault(os.path.relpath(m.group(1)), m.group(2))
    if r.returncode != 0 and not bad:
        sys.exit('javac failed:\n' + r.stderr[-3000:])
    return bad


def main():
    check = '--check' in sys.argv
    write = '--write' in sys.argv
    out = sys.argv[sys.argv.index('--out') + 1] if '--out' in sys.argv else 'target/excludes-classes'
    os.makedirs(out, exist_ok=True)
    cp = open('target/cp.txt').read().strip() + ':target/aar/butterknife.jar:target/aar/wechat-sdk-android.jar'
    first = first_commit_files()
    never = {l.strip() for l in open('tools/excludes-for-good.txt') if l.strip() and not l.startswith('#')}
    others = [f for f in list(java_files('stubs')) + list(java_files('target/generated-sources/r'))]
    current = sorted(f for f in java_files(SRC) if f not in never)
    waiting = set()
    while True:
        bad = compile_errors(current + others, cp, out)
        if not bad:
            break
        new_bad = {f: e for f, e in bad.items() if f not in first}
        for f, e in sorted(new_bad.items()):
            print('ERROR in a new file: %s: %s' % (f, e))
        if any(f.startswith('stubs/') or not f.startswith(SRC) for f in new_bad):
            sys.exit(1)
        waiting |= set(new_bad)
        current = [f for f in current if f not in bad]
        print('dropped %d, %d left' % (len(bad), len(current)), file=sys.stderr)
    excluded = sorted(f[len(SRC):] for f in first if f not in current)
    pom = open('pom.xml').read()
    block = ''.join('                        <exclude>%s</exclude>\n' % f for f in excluded)
    if waiting:
        block += '                        <!-- new files waiting for parts that are not written yet -->\n'
        block += ''.join('                        <exclude>%s</exclude>\n' % f[len(SRC):] for f in sorted(waiting))
    new = re.sub(r'(<!-- EXCLUDES-BEGIN[^\n]*\n)(.*?)(\s*<!-- EXCLUDES-END)',
                 lambda m: m.group(1) + block.rstrip('\n') + m.group(3), pom, flags=re.S)
    print('%d of %d first-commit files compile' % (len(first) - len(excluded), len(first)))
    if check:
        sys.exit(0 if new == pom else 'pom.xml excludes differ from what compiles')
    if write:
        open('pom.xml', 'w').write(new)
    elif new != pom:
        print('pom.xml excludes are not up to date (run with --write)')


main()
