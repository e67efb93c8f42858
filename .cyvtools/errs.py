import re,sys
err=open('/tmp/cyvjc/err.txt').read().split('\n')
pat=sys.argv[1] if len(sys.argv)>1 else ''
out=[]
for i,l in enumerate(err):
    m=re.match(r'(\S+\.java):(\d+): error: (.*)',l)
    if not m: continue
    blk=err[i+1:i+6]
    sym=next((b.strip() for b in blk if b.strip().startswith('symbol:')),'')
    loc=next((b.strip() for b in blk if b.strip().startswith('location:')),'')
    if re.search(r'(Decode|Cipher|Shift|Delta)\w*State|StringDecryptor|decrypt|package (crypto|decoder|decoding|o) ',sym+m.group(3)): continue
    if pat and not re.search(pat,l+sym+loc): continue
    out.append('%s:%s: %s | %s | %s || %s'%(m.group(1).split('/')[-1],m.group(2),m.group(3)[:90],sym[8:70],loc[10:60],blk[0].strip()[:110]))
print('\n'.join(out)); print(len(out),file=sys.stderr)
