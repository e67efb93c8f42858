import re,os,sys,json,collections
sys.path.insert(0,'/tmp/cyvtools')
root='/work/wt/cyvaren/'
exec(open('/tmp/cyvtools/members.py').read().split('adds=collections.defaultdict(list)')[0])
adds=json.load(open('/tmp/cyvtools/adds.json'))
def lc(s): 
    s=re.sub(r'<.*>','',s).replace('[]','s').split('.')[-1]
    return s[:1].lower()+s[1:]
KW={'true','false','null','class','void','int','long','boolean','byte','double','float','char','short','default','new','package','interface','enum','this','super','final','static'}
def clean(t):
    t=re.sub(r'/\*.*?\*/','',t).strip()
    if not re.match(r'[\w.]+(<[\w.<>, ?\[\]]*>)?(\[\])*$',t) or t.endswith('.'): return 'Object'
    return t
report=[]
def pnames(args,an):
    names=[]
    for k,t in enumerate(args):
        nm=an[k] if an and k<len(an) and an[k] else lc(t)
        if nm in KW: nm=nm+'Value'
        base=nm; c=2
        while nm in names: nm=base+str(c); c+=1
        names.append(nm)
    return names
for sp,items in adds.items():
    src=open(sp).read()
    kind=re.search(r'public (class|interface|enum|@interface) (\w+)',src).group(1)
    cname=re.search(r'public (?:class|interface|enum|@interface) (\w+)',src).group(1)
    stubpkg=re.search(r'package ([\w.]+);',src).group(1)
    need_imports=set()
    members=collections.OrderedDict()
    def imp_types(t,callsrc):
        for n in typenames(t):
            first=n.split('.')[0]
            if first in PRIM or first in JL or first in ('T','U','V','W') or '.' in n and n[0].islower(): continue
            fq=resolve_simple(first,callsrc.split(':')[0])
            if fq and not fq.startswith('?') and fq.rsplit('.',1)[0]!=stubpkg and fq.split('.')[-1]!=cname: need_imports.add(fq)
            elif fq and fq.startswith('?'):
                # common java.util/android types
                for cand in ['java.util.'+first,'android.graphics.'+first,'android.content.'+first,'android.os.'+first,'android.view.'+first]:
                    pass
                report.append('UNRESOLVED %s in %s (%s)'%(first,sp,callsrc))
    for it in items:
        if it['nest']: 
            report.append('NESTED %s %s %s'%(sp,it['nest'],it)); continue
        if it['kind']=='ctor':
            key=('ctor',len(it['args']),tuple(it['args']))
            members.setdefault(key,it)
        elif it['kind']=='method':
            key=('m',it['name'],tuple(it['args']))
            prev=members.get(key)
            if prev is None or ('Object' in prev['ret'] and 'Object' not in it['ret']) or (prev['ret']=='void' and it['ret']!='void' and 'Object' not in it['ret']): members[key]=it
        else:
            key=('f',it['name'])
            prev=members.get(key)
            if prev is None or ('Object' in prev['ret'] and 'Object' not in it['ret']): members[key]=it
    out=[]; fields=set(re.findall(r'private \S+ (\w+);',src))
    for key,it in members.items():
        if it['kind']=='ctor':
            args=[clean(a) for a in it['args']]
            for a in args: imp_types(a,it['src'])
            names=pnames(args,it.get('argnames'));ps=[a+' '+n for a,n in zip(args,names)]
            body=''.join('\n        this.%s = %s;'%(n,n) for n in names)
            for a,n in zip(args,names):
                if n not in fields: out.append('    private final %s %s;'%(a,n)) if kind=='class' else None; fields.add(n)
            if kind=='enum': out.append('    %s(%s) {%s\n    }'%(cname,', '.join(ps),body))
            else: out.append('    public %s(%s) {%s\n    }'%(cname,', '.join(ps),body))
        elif it['kind']=='field':
            t=clean(it['ret'])
            if kind=='enum' and re.match(r'[A-Z][A-Z0-9_]*$',it['name']):
                out.insert(0,'    %s,'%it['name']); continue
            if re.match(r'[A-Z][A-Z0-9_]*$',it['name']) and it['static']:
                t2=t if t!='Object' else cname
                imp_types(t2,it['src'])
                out.append('    public static final %s %s = %s;  // FIXME value'%(t2,it['name'],'null'))
            else:
                imp_types(t,it['src'])
                out.append('    public %s%s %s;  // %s'%('static ' if it['static'] else '',t,it['name'],it['ret'] if '/*' in it['ret'] else ''))
        else:
            rt=clean(it['ret']); args=[clean(a) for a in it['args']]
            imp_types(rt,it['src'])
            for a in args: imp_types(a,it['src'])
            names=pnames(args,it.get('argnames'));ps=[a+' '+n for a,n in zip(args,names)]
            n=it['name']; st='static ' if it['static'] else ''
            note='' if '/*' not in it['ret'] else '  // FIXME return type '+it['ret']
            gm=re.match(r'(get|is)([A-Z]\w*)$',n); sm=re.match(r'set([A-Z]\w*)$',n)
            if kind=='interface' and not st:
                out.append('    %s %s(%s);%s'%(rt,n,', '.join(ps),note)); continue
            if gm and not args and rt!='void':
                f=gm.group(2)[0].lower()+gm.group(2)[1:]
                if f not in fields: out.append('    private %s%s %s;'%(st,rt,f)); fields.add(f)
                out.append('    public %s%s %s() {%s\n        return %s;\n    }'%(st,rt,n,note,f))
            elif sm and len(args)==1 and rt=='void':
                f=sm.group(1)[0].lower()+sm.group(1)[1:]
                if f not in fields: out.append('    private %s%s %s;'%(st,args[0],f)); fields.add(f)
                out.append('    public %svoid %s(%s) {\n        %s%s = %s;\n    }'%(st,n,ps[0],'' if st else 'this.',f,names[0]))
            else:
                dflt={'void':'','boolean':'return false;','int':'return 0;','long':'return 0;','float':'return 0;','double':'return 0;','byte':'return 0;','short':'return 0;','char':'return 0;'}.get(rt,'return null;')
                out.append('    public %s%s %s(%s) {%s\n        // FIXME body\n        %s\n    }'%(st,rt,n,', '.join(ps),note,dflt))
    if not out: continue
    # insert imports
    imps=''.join('import %s;\n'%x for x in sorted(need_imports) if 'import %s;'%x not in src)
    src=re.sub(r'(package [\w.]+;\n\n)',lambda m:m.group(1)+imps+('\n' if imps else ''),src,1)
    k=src.rstrip().rfind('}')
    body='\n'.join(x for x in out if x)
    # enum constants first
    if kind=='enum':
        consts=[x.strip() for x in out if re.match(r'\s+[A-Z][A-Z0-9_]*,$',x)]
        rest=[x for x in out if not re.match(r'\s+[A-Z][A-Z0-9_]*,$',x) and x]
        ob=src.find('{')+1
        existing=src[ob:k]
        src=src[:ob]+'\n    '+' '.join(consts)+(';' if consts else '')+existing+('\n'.join(rest)+'\n' if rest else '')+src[k:]
        src=src.replace(',;',';')
    else:
        src=src[:k]+body+'\n'+src[k:]
    open(sp,'w').write(src)
open('/tmp/cyvtools/report.txt','w').write('\n'.join(report))
print(len(report),'report lines')
