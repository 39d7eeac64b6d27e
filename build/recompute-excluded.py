#!/usr/bin/env python3
"""Recomputes build/excluded.txt (run from the project root: python3 build/recompute-excluded.py):
compiles src/main/java + stubs/ + generated R with javac, drops every file with an error,
repeats until the rest compiles. Run `mvn -B -ntp -q generate-sources` first when res/ changed.
Prints the errors of the first round to target/first-errors.txt (what blocks each file)."""
import subprocess, re, os, sys, glob
root=os.getcwd()
if not os.path.exists('target/cp.txt') or '--cp' in sys.argv:
    subprocess.run(['mvn','-B','-ntp','-q','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt'],check=True,stdout=subprocess.DEVNULL)
cp=open('target/cp.txt').read().strip()
allsrc=sorted(f for f in glob.glob('src/main/java/**/*.java',recursive=True) if not f.endswith('com/cytavo/lbs/R.java'))
stubs=[f for f in glob.glob('stubs/**/*.java',recursive=True) if not f.startswith('stubs/server/')]
gen=glob.glob('target/generated-sources/r/**/*.java',recursive=True)
excluded=set(); it=0
os.makedirs('target/javac-check',exist_ok=True)
while True:
    it+=1
    srcs=[f for f in allsrc if f not in excluded]
    open('target/srcs.txt','w').write('\n'.join(srcs+stubs+gen))
    r=subprocess.run(['javac','-nowarn','-encoding','UTF-8','-proc:none','-Xmaxerrs','100000','-d','target/javac-check','-cp',cp,'@target/srcs.txt'],capture_output=True,text=True)
    if it==1: open('target/first-errors.txt','w').write(r.stderr)
    errs=set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error',r.stderr,re.M))
    bad=[e for e in errs if not e.startswith('src/main/java/')]
    if bad:
        print('errors outside src/main/java (stubs or generated R), fix these first:'); print(r.stderr[:5000]); sys.exit(1)
    print('round',it,'compiling',len(srcs),'files with errors',len(errs),flush=True)
    if not errs: break
    excluded|=errs
open('build/excluded.txt','w').write(''.join(f[len('src/main/java/'):]+'\n' for f in sorted(excluded)))
print('in the build:',len(allsrc)-len(excluded),'of',len(allsrc),'; excluded:',len(excluded))
