import re,sys
import os
root=os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','..','src','main','java')+'/'
screens=sys.argv[1:]  # activity simple names that compile
menu={'MFBasicsActivity':21,'MFELSSActivity':22,'MFSIPActivity':23,'MFSWPActivity':24,'NPSActivity':27,'UPSActivity':28,'EPFActivity':29,'APSActivity':30,'PMSYMActivity':31,'GratuityActivity':32,
      'BondOverviewActivity':42,'BondFRSBActivity':43,'BondSGBActivity':44,'Bond54ECActivity':45,'CompoundInterestActivity':47,'SimpleInterestActivity':48,'InflationActivity':49,'PMVVSActivity':51}
anchor={21:'// Mutual Funds (21-24)',22:'// Mutual Funds (21-24)',23:'// Mutual Funds (21-24)',24:'// Mutual Funds (21-24)',27:'// Retirement (27-32)',28:'// Retirement (27-32)',29:'// Retirement (27-32)',30:'// Retirement (27-32)',31:'// Retirement (27-32)',32:'// Retirement (27-32)',
        42:'// Bonds (42-45)',43:'// Bonds (42-45)',44:'// Bonds (42-45)',45:'// Bonds (42-45)',47:'// General (47-49)',48:'// General (47-49)',49:'// General (47-49)',51:'// Closed (51)'}
p=root+'androidx/fragment/app/v_2.java'
s=open(p).read()
for a in sorted(screens,key=lambda a:menu[a]):
    pos=menu[a]
    if f'case {pos}:\n                        activity.startActivity' in s: continue
    # insert after the comment block that starts with anchor: find anchor, then the next blank line
    i=s.index(anchor[pos]); j=s.index('\n\n',i)
    # keep existing inserted cases in order: insert before the blank line
    line=f'\n                    case {pos}:\n                        activity.startActivity(new Intent(activity, {a}.class));\n                        return;'
    s=s[:j]+line+s[j:]
    imp=f'import com.rennorix.financeindia.ui.{a};\n'
    if imp not in s:
        s=s.replace('import app.adapters.HostContext;\n','import app.adapters.HostContext;\n'+imp,1)
open(p,'w').write(s)
