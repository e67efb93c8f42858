import re,sys,os,collections
err=open('/tmp/cyvjc/err.txt',encoding='utf-8',errors='replace').read().split('\n')
root='/work/wt/cyvaren/'
types=collections.defaultdict(set)  # fqcn -> files
def pkg_of(path):
    for l in open(root+path,encoding='utf-8',errors='replace'):
        m=re.match(r'\s*package\s+([\w.]+)',l)
        if m: return m.group(1)
    return ''
def imports_of(path):
    imps={}
    for l in open(root+path,encoding='utf-8',errors='replace'):
        m=re.match(r'\s*import\s+(static\s+)?([\w.$]+)\s*;?',l)
        if m and not m.group(1): imps[m.group(2).split('.')[-1]]=m.group(2)
    return imps
i=0
while i<len(err):
    l=err[i]
    m=re.match(r'(\S+\.java):(\d+): error: (.*)',l)
    if m:
        path,line,msg=m.groups()
        src=err[i+1] if i+1<len(err) else ''
        if re.match(r'\s*import\s',src):
            im=re.match(r'\s*import\s+(static\s+)?([\w.]+)',src)
            fq=im.group(2)
            if im.group(1): fq=fq.rsplit('.',1)[0]
            types[fq].add(path)
        elif msg=='cannot find symbol':
            sym=err[i+3] if i+3<len(err) else ''
            loc=err[i+4] if i+4<len(err) else ''
            sm=re.match(r'\s*symbol:\s+class (\w+)',sym)
            if sm:
                x=sm.group(1)
                imps=imports_of(path)
                lm=re.match(r'\s*location:\s+package\s+([\w.]+)',loc)
                if lm: types[lm.group(1)+'.'+x].add(path)
                elif x not in imps:
                    types[pkg_of(path)+'.'+x+'  ?same-pkg'].add(path)
        elif msg.startswith('package ') and msg.endswith('does not exist'):
            p=msg[8:-15]
            if p[:1].isupper() or '.' not in p:
                imps=imports_of(path)
                first=p.split('.')[0]
                fq=imps.get(first, pkg_of(path)+'.'+first+'  ?same-pkg')
                types[fq+('.'+'.'.join(p.split('.')[1:]) if '.' in p else '')].add(path)
    i+=1
for k in sorted(types): print(k, len(types[k]))
